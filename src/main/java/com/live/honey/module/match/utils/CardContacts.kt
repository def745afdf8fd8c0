package com.live.honey.module.match.utils
