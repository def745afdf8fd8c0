/*
 * Holds a fixed, ordered list of eleven remote image addresses, mixing PNG and WebP files, as one
 * top-level list in the contact package. Nothing in this file loads, checks or picks from them.
 */
package com.live.honey.contact

/**
 * listOf gives a read-only List, so positions stay fixed; any caller picking by index must keep it
 * within 0 to 10.
 */
val imageUrls = listOf(
    "https://static-assets.example/image/73/6D/736D71E0-01BB-029C-C4BC-76EC33F5B8FB20210826.png",
    "https://static-assets.example/image/C0/40/C040D3D4-F6F3-C7C9-DDB5-77EEBD412C6720210826.png",
    "https://static-assets.example/image/C8/C0/C8C03359-882E-12CE-A172-51749D2D0F9920210826.png",
    "https://s1.media-host.example/2023110201/9B/0A/9B0ADA4E-B872-8942-8950-1204DDF25DDA20231102.png",
    "https://s1.media-host.example/2023111401/17/35/17350514-EFD6-9170-0397-404CD6E0142820231114.png",
    "https://s1.media-host.example/2024102502/09/85/09856891-54A0-8775-6563-CE39E429012120241025.webp",
    "https://s1.media-host.example/2024102503/28/AA/28AA8312-11E3-B279-76A6-65510E45ABE220241025.webp",
    "https://s1.media-host.example/2024102504/B6/01/B601E001-A3BF-9D21-69C3-4DA42BEE3D4820241025.webp",
    "https://s1.media-host.example/2025123001/3F/8A/3F8A80B9-6EE7-D7C9-F859-5140C909A60020251230.webp",
    "https://s1.media-host.example/2024102506/C1/D2/C1D2A5B1-3903-FBBD-0095-38CE92113C3120241025.png",
    "https://s1.media-host.example/2024102507/DF/6A/DF6A9B36-7392-BEF6-0043-4E1A23C0201E20241025.png"
)
