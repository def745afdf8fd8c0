/*
 * Reads length-prefixed frames from a DataInputStream on a dedicated thread and hands each one to
 * the shared IPacketParser, which first parses it and then processes it against the connection.
 * The reader-level running flag and the thread's own flag must both be true for the loop to go on,
 * so clearing either stops reading once the current blocking read returns. Any failure stops the
 * thread and is reported through the connection's handleError.
 */
package com.lanritia.im.hani.io;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.hani.IPacketParser;
import com.lanritia.im.hani.packet.Packet;

import java.io.DataInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 解包器
 */
public class PBPacketReader{
	
	/** 连接 */
	public AbsConnection connection;
	
	/** 包解析器 */
	public IPacketParser parser;
	
	/** 是否在运行 */
	public volatile boolean running;
	
	/**
	 * 解析线程
	 *
	 */
	public final class ReadThread extends Thread{
		
		public volatile boolean running;
		
		public PBPacketReader reader;
		
		public DataInputStream input;
		
		@Override
		public void run(){
			while (running && isReaderRunning(reader)) {
				try {
					if(!running || !isReaderRunning(reader)){
						break;
					}
					// Four big-endian bytes give the body length, and anything above 16384 is
					// rejected before allocation. A negative length fails at the array allocation
					// and lands in the catch below, so only zero reaches the continue.
					int length = input.readInt();
					// 16K
					if (length > 16384) {
						throw new Exception("reader packet length is so long to read->"+length);
					}
					byte[] temp = new byte[length];
					input.readFully(temp);
					if(length <= 0){
						continue;
					}
					ByteBuffer bb = ByteBuffer.wrap(temp);
					// The same parser parses the frame and then processes the result together with
					// the owning connection.
					Packet packet = reader.getParser(reader).parse(bb);
					reader.getParser(reader).process(reader.getConnection(reader), packet);
					
					// clear
					((Buffer) bb).clear();
				} 
				catch (Exception e) {
					// Clearing the thread flag ends the loop after the report, so one bad frame or
					// a closed stream stops reading for good.
					running = false;
					reader.getConnection(reader).handleError(12,
							"packetreader stoped. threadid=" + this.getId() + ". ", e);
				}
			}
		}
		
	}

	/**
	 * 获取连接
	 * @param pbPacketReader
	 * @return
	 */
	public static AbsConnection getConnection(
			PBPacketReader pbPacketReader) {
		return pbPacketReader.connection;
	}

	/**
	 * 获取解析器
	 * @param pbPacketReader
	 * @return
	 */
	public static IPacketParser getParser(PBPacketReader pbPacketReader) {
		return pbPacketReader.parser;
	}

	/**
	 * 读解析是否在运行
	 * @param pbPacketReader
	 * @return
	 */
	public static boolean isReaderRunning(PBPacketReader pbPacketReader) {
		return pbPacketReader.running;
	}
	
}
