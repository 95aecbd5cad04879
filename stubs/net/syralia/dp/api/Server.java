// Host platform stand-in.
package net.syralia.dp.api;

public class Server {

    private Strategy strategy;

    public void setNewConnectionStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Host side: runs the strategy on a new connection; catches nothing.
     */
    public void newConnection(final Session session) {
        strategy.execute(new Context() {
            public Session getSession() {
                return session;
            }
        });
    }

}
