/*
 * Holds a user's profile as a mutable record: key, name, level, a review count, numbermax and
 * yearBird. The data can be filled through the six-argument constructor or through setters after
 * using the empty one. @Keep keeps the members from being renamed by shrinking.
 */
package trieu.phu.modes;

import androidx.annotation.Keep;

@Keep
public class User {

    public String key = "", name = "";
    public int level = 0;
    public int review1 = 0;
    public int numbermax = 0;
    /**
     * Unlike the other strings, this field has no initializer, so it is null after the no-arg
     * constructor.
     */
    public String yearBird;

    public User() {
    }

    /**
     * The review argument is stored in the field review1, and getReview and setReview read and
     * write that same field.
     */
    public User(String key, String name, int level, int review, String yearBird, int numbermax) {
        this.key = key;
        this.name = name;
        this.level = level;
        this.review1 = review;
        this.yearBird = yearBird;
        this.numbermax = numbermax;
    }

    public String getKey() {
        return key;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getNumbermax() {
        return numbermax;
    }

    public int getReview() {
        return review1;
    }

    public String getYearBird() {
        return yearBird;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumbermax(int numbermax) {
        this.numbermax = numbermax;
    }

    public void setReview(int review) {
        this.review1 = review;
    }

    public void setYearBird(String yearBird) {
        this.yearBird = yearBird;
    }

}
