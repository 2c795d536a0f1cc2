package net.gotev.uploadservice.network;

// SKELETON: to be written.
public class ServerResponse {
}
