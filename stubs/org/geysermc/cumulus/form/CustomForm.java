// Stand-in for Cumulus's CustomForm and its builder; an optional component left out keeps its place as null.
package org.geysermc.cumulus.form;

import java.util.ArrayList;
import java.util.List;

import org.geysermc.cumulus.component.Component;
import org.geysermc.cumulus.component.impl.LabelComponentImpl;
import org.geysermc.cumulus.form.impl.FormImpl;
import org.geysermc.cumulus.form.impl.custom.CustomFormImpl;
import org.geysermc.cumulus.response.impl.CustomFormResponseImpl;

public interface CustomForm extends Form {
    static Builder builder() {
        return new Builder();
    }

    final class Builder extends FormImpl.Builder<Builder, CustomFormResponseImpl> {
        private final List<Component> content = new ArrayList<>();

        public Builder component(Component component) {
            return optionalComponent(component, true);
        }

        public Builder optionalComponent(Component component, boolean shouldAdd) {
            content.add(shouldAdd ? component : null);
            return this;
        }

        public Builder label(String text) {
            return component(new LabelComponentImpl(text));
        }

        public CustomForm build() {
            return new CustomFormImpl(this, content);
        }
    }
}
