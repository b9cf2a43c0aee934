/*
 * Receives a task's parsed result, or null, from its onPostExecute.
 */
package net.galnelio.api;

public interface ResultCallback {

    public void onResult(Object result);
}
