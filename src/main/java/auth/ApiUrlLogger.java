package auth;

import kotlin.text.StringsKt;

import app.util.AppLogger;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiUrlLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String str) {
        if (str != null) {
            AppLogger.log("API URL:", StringsKt.replace(str, "https://", "http(s)://", false));
        }
    }

    public ApiUrlLogger() {
    }
}
