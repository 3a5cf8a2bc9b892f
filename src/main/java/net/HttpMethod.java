package net;

/**
 * HTTP methods a request may be sent with. A request with a body posts it as the body and carries
 * the signed params in the query.
 */
public class HttpMethod {
    public static final int GET = 0;
    public static final int POST = 1;
}
