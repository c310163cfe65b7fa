// Stand-in for the consent SDK's consent state.
package consent.sdk.core;

public class Consent {
    private final Status status;

    Consent(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public enum Status {
        UNKNOWN,
        NON_PERSONALIZED,
        PERSONALIZED
    }

    public enum ShouldShow {
        TRUE,
        FALSE,
        UNKNOWN
    }
}
