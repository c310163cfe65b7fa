// Stand-in for the consent SDK's error.
package consent.sdk.core.errors;

public class ConsentException extends Exception {
    public ConsentException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
