// Stand-in for Cumulus's SimpleForm and its builder; an optional button left out keeps its place as null.
package org.geysermc.cumulus.form;

import java.util.ArrayList;
import java.util.List;

import org.geysermc.cumulus.component.ButtonComponent;
import org.geysermc.cumulus.form.impl.FormImpl;
import org.geysermc.cumulus.form.impl.simple.SimpleFormImpl;
import org.geysermc.cumulus.response.impl.SimpleFormResponseImpl;

public interface SimpleForm extends Form {
    static Builder builder() {
        return new Builder();
    }

    final class Builder extends FormImpl.Builder<Builder, SimpleFormResponseImpl> {
        private String content = "";
        private final List<ButtonComponent> buttons = new ArrayList<>();

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder button(String text) {
            return optionalButton(text, true);
        }

        public Builder optionalButton(String text, boolean shouldAdd) {
            buttons.add(shouldAdd ? new ButtonComponent(text) : null);
            return this;
        }

        public SimpleForm build() {
            return new SimpleFormImpl(this, content, buttons);
        }
    }
}
