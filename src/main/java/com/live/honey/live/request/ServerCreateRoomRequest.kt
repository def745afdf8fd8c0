/*
 * Posts to the serverCreate room path with no parameters and expects a CreateRoomBean in reply.
 */
package com.live.honey.live.request

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.live.bean.CreateRoomBean

class ServerCreateRoomRequest : BaseApiRequest<CreateRoomBean?>() {
    override fun getPath(): String = "/api/voice/room/serverCreate"
}
