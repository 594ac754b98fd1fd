package auth;

import core.Dependency;

import httplog.LogSink;

import logging.AppLogger;

import provider.ValueProvider;

import supply.ObjectSupplier;

import text.StringUtils;

public final class ApiUrlLogger implements LogSink, ValueProvider, ObjectSupplier {
    public ApiUrlLogger(Dependency dependency) {
    }

    @Override
    public void log(String str) {
        if (str != null) {
            AppLogger.log("API URL:", StringUtils.replace(str, "https://", "http(s)://"));
        }
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }

    public ApiUrlLogger() {
    }
}
