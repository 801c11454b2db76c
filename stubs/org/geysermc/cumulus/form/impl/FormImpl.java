// Stand-in for Cumulus's FormImpl: a form's title and result handlers, and the builder part that sets them.
package org.geysermc.cumulus.form.impl;

import java.util.function.Consumer;

import org.geysermc.cumulus.form.Form;
import org.geysermc.cumulus.response.result.FormResponseResult;

public abstract class FormImpl<R> implements Form {
    private final String title;
    private final Runnable closedOrInvalidResultHandler;
    private final Consumer<R> validResultHandler;

    protected FormImpl(Builder<?, R> builder) {
        title = builder.title;
        closedOrInvalidResultHandler = builder.closedOrInvalidResultHandler;
        validResultHandler = builder.validResultHandler;
    }

    @Override
    public String title() {
        return title;
    }

    /** Runs the valid handler with the response, or the closed-or-invalid handler. */
    public void callResultHandler(FormResponseResult<R> result) {
        // Cumulus also gives invalid results for malformed responses, but this stub's results are
        // only valid or closed, so the else branch runs only for a closed form.
        if (result.isValid()) validResultHandler.accept(result.response());
        else closedOrInvalidResultHandler.run();
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B, R>, R> {
        private String title = "";
        private Runnable closedOrInvalidResultHandler = () -> {};
        private Consumer<R> validResultHandler = response -> {};

        public B title(String title) {
            this.title = title;
            return (B) this;
        }

        public B closedOrInvalidResultHandler(Runnable handler) {
            closedOrInvalidResultHandler = handler;
            return (B) this;
        }

        public B validResultHandler(Consumer<R> handler) {
            validResultHandler = handler;
            return (B) this;
        }
    }
}
