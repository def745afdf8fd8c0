package com.live.honey.module.feed.event
