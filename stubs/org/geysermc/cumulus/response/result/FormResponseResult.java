// Stand-in for Cumulus's FormResponseResult: a valid response, or none when the form was closed.
package org.geysermc.cumulus.response.result;

public record FormResponseResult<R>(R response) {
    public static <R> FormResponseResult<R> closed() {
        return new FormResponseResult<>(null);
    }

    public static <R> FormResponseResult<R> valid(R response) {
        return new FormResponseResult<>(response);
    }

    public boolean isValid() {
        return response != null;
    }
}
