/*
 * Base class that gives Dynamic and DynamicComment three pieces of translation state: whether a
 * translation is under way, the translated text, and whether that text is shown. The three are set
 * independently. Nothing here resets translating or clears translate_content, so callers manage
 * that order.
 */
package com.zenroro.club.sv.bean.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class TranslateModel implements Serializable {
    private boolean showTransContent;
    private boolean translating;
    private String translate_content;

    public boolean isShowTransContent() {
        return showTransContent;
    }

    public String getTranslate_content() {
        return translate_content;
    }

    public void setShowTransContent(boolean showTransContent) {
        this.showTransContent = showTransContent;
    }

    public boolean isTranslating() {
        return translating;
    }

    public void setTranslating(boolean translating) {
        this.translating = translating;
    }

    public void setTranslate_content(String translate_content) {
        this.translate_content = translate_content;
    }
}
