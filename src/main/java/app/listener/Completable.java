/*
 * Declares a single boolean query, isDone, for implementers to answer.
 */
package app.listener;

public interface Completable {
    boolean isDone();
}
