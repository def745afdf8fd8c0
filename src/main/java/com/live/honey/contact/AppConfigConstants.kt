package com.live.honey.contact
