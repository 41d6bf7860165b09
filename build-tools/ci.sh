#!/bin/bash
# The one command: Debian's aapt, android-framework-res and unzip where missing, then Maven builds and tests.
# Extra arguments go to Maven.
set -euo pipefail
cd "$(dirname "$0")/.."
need() { command -v aapt >/dev/null && command -v unzip >/dev/null &&
         [ -f /usr/share/android-framework-res/framework-res.apk ]; }
if ! need; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get install -y -q --no-install-recommends aapt android-framework-res unzip ||
    { apt-get update -q && apt-get install -y -q --no-install-recommends aapt android-framework-res unzip; }
fi
exec mvn -B test "$@"
