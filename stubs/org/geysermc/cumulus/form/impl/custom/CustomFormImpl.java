// Stand-in for Cumulus's CustomFormImpl.
package org.geysermc.cumulus.form.impl.custom;

import java.util.List;

import org.geysermc.cumulus.component.Component;
import org.geysermc.cumulus.form.CustomForm;
import org.geysermc.cumulus.form.impl.FormImpl;
import org.geysermc.cumulus.response.impl.CustomFormResponseImpl;

public class CustomFormImpl extends FormImpl<CustomFormResponseImpl> implements CustomForm {
    private final List<Component> content;

    public CustomFormImpl(CustomForm.Builder builder, List<Component> content) {
        super(builder);
        this.content = content;
    }

    public List<Component> content() {
        return content;
    }
}
