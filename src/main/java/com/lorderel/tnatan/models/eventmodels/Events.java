package com.lorderel.tnatan.models.eventmodels;

/**
 * EventBus event: type names what happened, value carries its data (a comment count for
 * "EVENT_TYPE_COMMENT").
 */
public class Events {

    private final String type;
    /**
     * Untyped; receivers cast it according to type, so sender and receiver must agree per type.
     */
    private final Object value;

    public Events(String type, Object value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
