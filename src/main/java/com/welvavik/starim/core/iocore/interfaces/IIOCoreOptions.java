package com.welvavik.starim.core.iocore.interfaces;

/**
 * Declares no methods; it only bounds the options type of IIOManager and IServerManager.
 */
public interface IIOCoreOptions {
}
