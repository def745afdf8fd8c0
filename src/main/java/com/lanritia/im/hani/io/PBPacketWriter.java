/*
 * Sends queued packets over an OutputStream and keeps the link alive with a ping/pong heartbeat.
 * writePacket puts packets on the shared blocking queue; WriteThread takes them one at a time and
 * writes and flushes each body. It stops on a QuitListPacket, when either running flag is cleared,
 * or on a failure, which it reports to the connection. KeepAliveTask regularly queues a
 * parser-created packet through writePacket and, as a message handler, stamps lastPongTime on each
 * pong, which it checks before the next ping.
 */
package com.lanritia.im.hani.io;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.hani.IMessageHandler;
import com.lanritia.im.hani.IPacketParser;
import com.lanritia.im.hani.packet.Packet;
import com.lanritia.im.hani.packet.QuitListPacket;
import com.lanritia.logutil.LogUtil;

import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeoutException;

/**
 * 消息发送
 *
 * */
public class PBPacketWriter {
	
	/**
	 * 发送线程
	 *
	 */
	public final class WriteThread extends Thread {
		
		public volatile boolean running;
		
		public PBPacketWriter writer;
		
		@Override
		public void run() {
			
			try {
				BlockingQueue<Packet> sendQueue;
				Packet packet = null;
				boolean quit = false;
				while (running && isWriterRunning(writer)) {
					if(!running || !isWriterRunning(writer)){
						break;
					}
					
					sendQueue = getQueue(writer);
					try {
						// take blocks until a packet arrives, so the stop check just after it is
						// needed, because the writer may have been stopped while waiting.
						packet = sendQueue.take();
						// 此时可能已经stop
						if(!isWriterRunning(writer) || !running){
							break;
						} else if(packet instanceof QuitListPacket){
							quit = true;
						}else{
							byte[] body = packet.getBody();
							// Packets with a null or empty body leave the queue without anything
							// being written.
							if(body != null && body.length > 0){
								getOutput(writer).write(body);
								getOutput(writer).flush();
							}
						}
						if (quit) {
							break;
						}
					} catch (Exception e) {
						
						// The stream is closed on any write failure; if close itself throws,
						// control moves to the outer catch, which reports the error as well.
						running = false;
						getOutput(writer).close();
						if (getConnection(writer) != null) {
							getConnection(writer).handleError(12, 
								"packetwriter stoped. thread id=" + this.getId() + ". ", e);
						}
					}
				}
			} catch (Throwable e) {
				running = false;
				if (getConnection(writer) != null) {
					getConnection(writer).handleError(12,
							"packetwriter stoped. thread id=" + this.getId() + ". ", e);
				}
			} finally{
				// Whatever the exit path, packets still in the queue are discarded.
				getQueue(writer).clear();
			}
			
		}

	}

	/**
	 * 保活任务
	 *
	 */
	public class KeepAliveTask implements Runnable, IMessageHandler{
		
		public volatile boolean running;
		
		public int intervalSeconds;
		
		public PBPacketWriter writer;
		
		public int timeout;
		
		public Packet packet;
		
		public String pingId;
		
		@Override
		public void run() {
			LogUtil.logConnection("PBPacketWriter#KeepAliveTask: run while true, run ping-pong");
			while (running && writer.isRunning()) {
				
				try {
					// The sleep comes first, so the first ping goes out one interval after start.
					// The interval is read again from the configuration after each sleep, so a
					// change applies from the next cycle. An interrupted sleep only shortens the
					// wait.
					Thread.sleep(intervalSeconds * 1000);
				} catch (InterruptedException ie) {
					// ignore
				}
				
				if(!running){
					break;
				}
				// 根据节点配置获取心跳时间
				intervalSeconds = getConnection(writer).getConfiguration().getHeartbeatInterval();
				timeout = getConnection(writer).getConfiguration().getMaxPacketSize();

				// Example: last pong at 100000 ms and now 121000 ms gives 21000, which reaches the
				// 20000 threshold. If lastPongTime is still 0, the delay is the whole current
				// time, so the check fires.
				long pongDelay = System.currentTimeMillis() - getLastPongTime(writer);

				// 20秒之内还没有pong, 报告错误
				if (pongDelay >= 20000L) {
					getConnection(writer).handleError(15, 
							"ping pong timeout: " + pongDelay
							+ ", curTime: " + System.currentTimeMillis(),
							new TimeoutException("pi po timeout"));
					// On timeout no ping is sent this round; the error is reported and the loop
					// sleeps again, reporting on every cycle until a pong arrives or running is
					// cleared.
					continue;
				}

				LogUtil.logConnection("PBPacketWriter#ping");
				packet = getParser(writer).createPacket();
				pingId = packet.getId();
				writer.writePacket(packet);
			}
		}

		@Override
		public boolean handle(Packet packet) {
			LogUtil.logConnection("PBPacketWriter#pong");
			setLastPongTime(writer, System.currentTimeMillis());
			return true;
		}

	}
	
	/** 连接 */
	public AbsConnection connection;
	
	/** 包解析器 */
	public IPacketParser parser;
	
	/** 数据缓冲队列 */
	public BlockingQueue<Packet> queue;
	
	/** 出口流 */
    public OutputStream output;
    
    /**
     * Gate read by writePacket, WriteThread and the keep-alive loop; clearing it stops all of
     * them.
     */
    public volatile boolean running;
	
    /** 最后一次心跳时间 */
	public volatile long lastPongTime;
	
	public synchronized boolean isRunning() {
		return running;
	}
	
	/**
	 * 写入包
	 * @param packet
	 */
	public void writePacket(Packet packet) {
		// Packets offered after the writer stops are dropped without notice. put blocks while a
		// bounded queue is full; if the wait is interrupted, the packet is dropped and the
		// interruption is only logged.
		if (!isRunning()) {
			return;
		}
		try {
			queue.put(packet);
		} catch (InterruptedException ie) {
			LogUtil.logConnection("PBPacketWriter#writePacket: " + ie);
		}
	}

	/**
	 * 获取连接
	 * @param packetWriter
	 * @return
	 */
	public static AbsConnection getConnection(PBPacketWriter packetWriter) {
		return packetWriter.connection;
	}

	/**
	 * 获取上次心跳时间
	 * @param packetWriter
	 * @return
	 */
	public static long getLastPongTime(PBPacketWriter packetWriter) {
		return packetWriter.lastPongTime;
	}

	/**
	 * 获取解析器
	 * @param packetWriter
	 * @return
	 */
	public static IPacketParser getParser(
			PBPacketWriter packetWriter) {
		return packetWriter.parser;
	}

	/**
	 * 获取队列
	 * @param packetWriter
	 * @return
	 */
	public static BlockingQueue getQueue(
			PBPacketWriter packetWriter) {
		return packetWriter.queue;
	}

	/**
	 * 写任务是否在运行
	 * @param packetWriter
	 * @return
	 */
	public static boolean isWriterRunning(
			PBPacketWriter packetWriter) {
		return packetWriter.running;
	}

	/**
	 * 获取出口
	 * @param packetWriter
	 * @return
	 */
	public static OutputStream getOutput(
			PBPacketWriter packetWriter) {
		return packetWriter.output;
	}

	/**
	 * 设置最后心跳时间
	 * @param packetWriter
	 * @param lastPongTime
	 */
	public static void setLastPongTime(
			PBPacketWriter packetWriter, long lastPongTime) {
		packetWriter.lastPongTime = lastPongTime;
	}
	
}
