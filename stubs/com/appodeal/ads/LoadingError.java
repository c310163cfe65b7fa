// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads;

public enum LoadingError {
    NoFill(2),
    InternalError(3),
    TimeoutError(4),
    ConnectionError(5),
    IncorrectAdunit(6),
    IncorrectCreative(7),
    InvalidAssets(8),
    Canceled(9),
    AdTypeNotSupportedInAdapter(10),
    SdkVersionNotSupported(11);

    private final int code;

    LoadingError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
