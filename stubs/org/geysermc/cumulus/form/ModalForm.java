// Stand-in for Cumulus's ModalForm and its builder.
package org.geysermc.cumulus.form;

import org.geysermc.cumulus.form.impl.FormImpl;
import org.geysermc.cumulus.form.impl.modal.ModalFormImpl;
import org.geysermc.cumulus.response.impl.ModalFormResponseImpl;

public interface ModalForm extends Form {
    static Builder builder() {
        return new Builder();
    }

    final class Builder extends FormImpl.Builder<Builder, ModalFormResponseImpl> {
        private String content = "";
        private String button1 = "";
        private String button2 = "";

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder button1(String text) {
            button1 = text;
            return this;
        }

        public Builder button2(String text) {
            button2 = text;
            return this;
        }

        public ModalForm build() {
            return new ModalFormImpl(this, content, button1, button2);
        }
    }
}
