/*
 * Adds pipeline access to ILink's online, offline, retry and release operations.
 */
package com.lanritia.linkcore.link;

import com.lanritia.linkcore.media.pipe.IHoneyLinkPipeline;

public interface IHoneyLink extends ILink {

    IHoneyLinkPipeline getPipeline();
}
