/*
 * Pipeline contract that combines surround music control and publishing operations.
 */
package com.lanritia.linkcore.media.pipe

import com.lanritia.linkcore.media.input.surroundmusic.ISurroundMusic
import com.lanritia.linkcore.media.publish.IPublish

interface IHoneyLinkPipeline : ISurroundMusic, IPublish
