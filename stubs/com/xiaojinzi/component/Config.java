// Stand-in for the Component router library's Config: the application and the scheme that
// prefixes every route key ("<scheme>://host/path").
package com.xiaojinzi.component;

import android.app.Application;

public final class Config {

    private final Application application;

    private Config(Application application) {
        this.application = application;
    }

    public static Builder with(Application application) {
        return new Builder(application);
    }

    public Application getApplication() {
        return application;
    }

    public String getDefaultScheme() {
        return "router";
    }

    public static final class Builder {
        private final Application application;

        private Builder(Application application) {
            this.application = application;
        }

        public Config build() {
            return new Config(application);
        }
    }
}
