package server;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

/**
 * Stand-in for the public time server that the game's time sync asks: an SNTP responder on
 * 127.0.0.1 that answers each request with this machine's clock (moved on by shift ms, 0 by default).
 * Run: {@code java -cp target/classes:<commons-net jar> server.SntpResponderStub [port]} (123 by default).
 */
public final class SntpResponderStub extends Thread implements AutoCloseable {
	private final DatagramSocket socket;
	private final long shift;

	public SntpResponderStub(final int port) throws IOException {
		this(port, 0);
	}

	public SntpResponderStub(final int port, final long shift) throws IOException {
		this.shift = shift;
		this.socket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
		this.setDaemon(true);
		this.start();
	}

	@Override
	public void close() {
		this.socket.close();
	}

	@Override
	public void run() {
		try {
			while (true) {
				final DatagramPacket in = new DatagramPacket(new byte[48], 48);
				this.socket.receive(in);
				final NtpV3Impl request = new NtpV3Impl();
				request.setDatagramPacket(in);
				final NtpV3Impl reply = new NtpV3Impl();
				// Every datagram gets a reply, whatever its mode, where an NTP server answers only
				// client-mode requests.
				reply.setMode(NtpV3Packet.MODE_SERVER);
				// Always version 3, where a server copies the version of the request.
				reply.setVersion(NtpV3Packet.VERSION_3);
				reply.setStratum(1);
				reply.setOriginateTimeStamp(request.getTransmitTimeStamp());
				final TimeStamp now = new TimeStamp(new Date(System.currentTimeMillis() + this.shift));
				reply.setReceiveTimeStamp(now);
				reply.setReferenceTime(now);
				reply.setTransmitTime(now);
				final DatagramPacket out = reply.getDatagramPacket();
				out.setAddress(in.getAddress());
				out.setPort(in.getPort());
				this.socket.send(out);
			}
		} catch (final IOException closed) {
		}
	}

	public static void main(final String[] args) throws Exception {
		final SntpResponderStub responder = new SntpResponderStub(args.length > 0 ? Integer.parseInt(args[0]) : 123);
		System.out.println("SNTP responder stand-in on 127.0.0.1:" + responder.socket.getLocalPort());
		responder.join();
	}
}
