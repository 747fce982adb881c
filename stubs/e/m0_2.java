// Stand-in for an obfuscated bidding ad of the GroMore mediation SDK; only a dead ActionTask branch uses it.
package e;

public abstract class m0_2 {
    /** The network's ad, told when it wins a bid. */
    public interface BiddingAd {
        void sendWinNotification(int price);
    }

    public BiddingAd b_3;

    public abstract double getCpm();
}
