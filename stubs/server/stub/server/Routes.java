package stub.server;

/**
 * One area of the server replacement's endpoints. An area registers its paths with
 * server.on(path, params -> reply) and reads its state from server.store().
 */
public interface Routes {
    void register(ZnziServer server);
}
