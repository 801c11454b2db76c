// Stand-in for Cumulus's SimpleFormImpl.
package org.geysermc.cumulus.form.impl.simple;

import java.util.List;

import org.geysermc.cumulus.component.ButtonComponent;
import org.geysermc.cumulus.form.SimpleForm;
import org.geysermc.cumulus.form.impl.FormImpl;
import org.geysermc.cumulus.response.impl.SimpleFormResponseImpl;

public class SimpleFormImpl extends FormImpl<SimpleFormResponseImpl> implements SimpleForm {
    private final String content;
    private final List<ButtonComponent> buttons;

    public SimpleFormImpl(SimpleForm.Builder builder, String content, List<ButtonComponent> buttons) {
        super(builder);
        this.content = content;
        this.buttons = buttons;
    }

    public String content() {
        return content;
    }

    public List<ButtonComponent> buttons() {
        return buttons;
    }
}
