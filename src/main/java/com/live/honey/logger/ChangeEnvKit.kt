/*
 * Declares ChangeEnvKit as an AbstractKit subclass that adds no members.
 */
package com.live.honey.logger

import com.didichuxing.doraemonkit.kit.AbstractKit

class ChangeEnvKit : AbstractKit()
