package auth;

import kotlin.text.StringsKt;

import app.util.AppLogger;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiUrlLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        if (message != null) {
            AppLogger.log("API URL:", StringsKt.replace(message, "https://", "http(s)://", false));
        }
    }

    public ApiUrlLogger() {
    }
}
