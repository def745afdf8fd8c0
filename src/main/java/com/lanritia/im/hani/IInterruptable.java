/*
 * Single callback that resetState in AbsConnection calls on each registered entry, ignoring any
 * exception.
 */
package com.lanritia.im.hani;

/**
 * @desc: 打断指示器
 */
public interface IInterruptable {
    void interrupt();
}
