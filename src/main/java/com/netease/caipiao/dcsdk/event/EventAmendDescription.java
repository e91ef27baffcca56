/*
 * Describes which view events to match, by page name, event type, exact view class, view id
 * resource name and view text, and is built through the nested Builder. fit checks a real view and
 * event type against each criterion that has been set, and a criterion left null or empty matches
 * anything. Equality and hashCode cover all five fields, so equal descriptions behave alike in
 * hash-based collections.
 */
package com.netease.caipiao.dcsdk.event;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.caipiao.dcsdk.event.utils.EventUtils;

public class EventAmendDescription {

    private String pageName;

    private EventType eventType;

    private Class<?> viewClass;

    private String viewId;

    private String viewText;

    /**
     * Copies the builder's values through its static getters, so changing the builder later does
     * not alter this instance.
     */
    private EventAmendDescription(Builder builder) {
        this.pageName = Builder.getPageName(builder);
        this.eventType = Builder.getEventType(builder);
        this.viewClass = Builder.getViewClass(builder);
        this.viewId = Builder.getViewId(builder);
        this.viewText = Builder.getViewText(builder);
    }

    /**
     * Compares all five fields; viewClass uses Class.equals and eventType uses identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof EventAmendDescription)) {
            return false;
        }

        EventAmendDescription that = (EventAmendDescription) o;

        if (pageName != null ? !pageName.equals(that.pageName) : that.pageName != null) {
            return false;
        }
        if (eventType != that.eventType) {
            return false;
        }
        if (viewClass != null ? !viewClass.equals(that.viewClass) : that.viewClass != null) {
            return false;
        }
        if (viewId != null ? !viewId.equals(that.viewId) : that.viewId != null) {
            return false;
        }
        return viewText != null ? viewText.equals(that.viewText) : that.viewText == null;
    }

    /**
     * Returns false for a null view or type. Otherwise every set criterion must pass, and the
     * first one that does not returns false.
     */
    public boolean fit(View view, EventType type) {
        if (view != null && type != null) {
            // expected page name to be equal to the real page name of the context where the event occurred.
            if (!TextUtils.isEmpty(pageName)) {
                String realPageName = EventUtils.getPageName(view);
                if (!pageName.equals(realPageName)) {
                    return false;
                }
            }
            // expected event type to be equal to the real event type.
            if (eventType != null && eventType != type) {
                return false;
            }
            // expected view class to be the real view class.
            if (viewClass != null && viewClass != view.getClass()) {
                return false;
            }
            // expected view id to be equal to the real view id.
            if (!TextUtils.isEmpty(viewId)) {
                try {
                    // Compares against the entry name of the view's id resource; any exception,
                    // for example from a view without a resolvable id, counts as no match.
                    String realViewId = view.getContext().getResources().getResourceEntryName(view.getId());
                    if (!viewId.equals(realViewId)) {
                        return false;
                    }
                } catch (Exception e) {
                    return false;
                }
            }
            // expected view text to be equal to the real view text.
            if (!TextUtils.isEmpty(viewText) && view instanceof TextView) {
                String realViewText = ((TextView) view).getText().toString();
                if (!viewText.equals(realViewText)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Combines the same five fields that equals compares, using the usual multiplier 31 and 0 for
     * null, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = pageName != null ? pageName.hashCode() : 0;
        result = 31 * result + (eventType != null ? eventType.hashCode() : 0);
        result = 31 * result + (viewClass != null ? viewClass.hashCode() : 0);
        result = 31 * result + (viewId != null ? viewId.hashCode() : 0);
        result = 31 * result + (viewText != null ? viewText.hashCode() : 0);
        return result;
    }

    /**
     * Each setter returns the builder for chaining, and unset fields stay null, which fit treats
     * as "any".
     */
    public static class Builder {

        private String pageName;

        private EventType eventType;

        private Class<?> viewClass;

        private String viewId;

        private String viewText;

        public Builder() {

        }

        /**
         * Static accessors let the private constructor of the outer class read the builder's
         * private fields.
         */
        public static EventType getEventType(Builder builder) {
            return builder.eventType;
        }

        public static String getPageName(Builder builder) {
            return builder.pageName;
        }

        public static Class getViewClass(Builder builder) {
            return builder.viewClass;
        }

        public static String getViewId(Builder builder) {
            return builder.viewId;
        }

        public static String getViewText(Builder builder) {
            return builder.viewText;
        }

        /**
         * Can be called many times; each call captures the values set at that moment.
         */
        public EventAmendDescription build() {
            return new EventAmendDescription(this);
        }

        public Builder eventType(EventType type) {
            eventType = type;
            return this;
        }

        public Builder pageName(String name) {
            pageName = name;
            return this;
        }

        public Builder viewClass(Class<?> cls) {
            viewClass = cls;
            return this;
        }

        public Builder viewId(String id) {
            viewId = id;
            return this;
        }

        public Builder viewText(String text) {
            viewText = text;
            return this;
        }
    }
}
