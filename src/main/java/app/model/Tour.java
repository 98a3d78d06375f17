/*
 * Holds one experience as final values set once in the constructor. The constructor copies name
 * into title and quota into capacity, and puts the image list into three fields that share one
 * list object. It accepts sellerId and sellerName but does not store them. Because Tour is
 * Serializable it can be put into a Bundle, and that also requires the list passed in to be
 * serializable at runtime.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * One experience of the seller, as read from tours/{uid}/experiencias. It travels as the "tour"
 * argument, so it is Serializable. Readers use several names for the same value: name and title,
 * quota and capacity, images, imageUrls and imageUrl; the active flag is kept as published.
 */
public final class Tour implements Serializable {

    public final String id;
    public final String name;
    public final String title;
    public final String description;
    public final String location;
    public final double price;
    public final String duration;
    public final String startTime;
    public final int quota;
    public final int capacity;
    public final List<String> images;
    public final List<String> imageUrls;
    public final List<String> imageUrl;
    public final boolean published;

    public Tour(String id, String name, String description, String location, double price, String duration, String startTime, String sellerId, String sellerName, int quota, List<String> images, Boolean active) {
        this.id = id;
        this.name = name;
        this.title = name;
        this.description = description;
        this.location = location;
        this.price = price;
        this.duration = duration;
        this.startTime = startTime;
        this.quota = quota;
        this.capacity = quota;
        // images, imageUrls and imageUrl refer to the same list, so a change made through one
        // shows in the other two.
        this.images = images;
        this.imageUrls = images;
        this.imageUrl = images;
        // A null active flag shows the switch off.
        this.published = active != null && active;
    }
}
