package com.live.honey.module.feed.util
