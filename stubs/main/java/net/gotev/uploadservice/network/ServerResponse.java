/*
 * Stand-in for net.gotev upload service 4.x's ServerResponse (no registry serves 4.x): the HTTP
 * status the server answered an upload with.
 */
package net.gotev.uploadservice.network;

public class ServerResponse {
    public final int code;

    public ServerResponse(int code) {
        this.code = code;
    }
}
