/*
 * Stand-in for ML Kit's native translation engine (stubs/). ML Kit's offline translation runs only
 * on a phone and no served package does its work, so this engine translates nothing: translate
 * returns the text it was given. It is the native resource of one TranslatorImpl, loaded
 * (onStart) when the translator is built and unloaded (onStop) when the translator's closing
 * releases it; a text given after that is refused.
 */
package com.google.mlkit.nl.translate.internal;

import unnamed.NativeResource;

public class TranslateJni extends NativeResource {
    public final String sourceLanguage;
    public final String targetLanguage;
    private volatile boolean loaded;

    public TranslateJni(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public void onStart() {
        loaded = true;
    }

    @Override
    public void onStop() {
        loaded = false;
    }

    /** The given text, unchanged: no translation model runs here. */
    public String translate(String text) {
        if (!loaded) {
            throw new IllegalStateException("Translator " + sourceLanguage + "->" + targetLanguage + " is not loaded");
        }
        return text;
    }
}
