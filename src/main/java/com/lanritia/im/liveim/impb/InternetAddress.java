/*
 * Holds a host, port, weight and delay for one server endpoint; the natural ordering puts higher
 * weights first, and toString leaves out the port when it is zero or negative.
 */
package com.lanritia.im.liveim.impb;

public class InternetAddress implements Comparable<InternetAddress> {

    public String host;

    public int port;

    public int weight;

    public int delayTime;

    public InternetAddress() {
    }

    public InternetAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public int compareTo(InternetAddress o) {
        // The arguments are reversed, so a sort by natural order puts weights 5 and 2 in the order
        // 5, 2.
        return Integer.compare(o.weight, weight);
    }

    @Override
    public String toString() {
        if (port > 0) {
            return host + ":" + port + "(weight='" + weight + "',delaytime='" + delayTime + "')";
        } else {
            return host + "(weight='" + weight + "',delaytime='" + delayTime + "')";
        }
    }
}
