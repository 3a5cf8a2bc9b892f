package net;

/**
 * Receives the raw body of a request sent by RequestExecutor.
 */
public interface IResponseHandler {
    void onResponse(byte[] body);
}
