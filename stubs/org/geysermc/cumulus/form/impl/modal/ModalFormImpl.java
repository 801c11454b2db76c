// Stand-in for Cumulus's ModalFormImpl.
package org.geysermc.cumulus.form.impl.modal;

import org.geysermc.cumulus.form.ModalForm;
import org.geysermc.cumulus.form.impl.FormImpl;
import org.geysermc.cumulus.response.impl.ModalFormResponseImpl;

public class ModalFormImpl extends FormImpl<ModalFormResponseImpl> implements ModalForm {
    private final String content;
    private final String button1;
    private final String button2;

    public ModalFormImpl(ModalForm.Builder builder, String content, String button1, String button2) {
        super(builder);
        this.content = content;
        this.button1 = button1;
        this.button2 = button2;
    }

    public String content() {
        return content;
    }

    public String button1() {
        return button1;
    }

    public String button2() {
        return button2;
    }
}
