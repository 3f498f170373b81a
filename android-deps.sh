#!/usr/bin/env bash
# Installs the Debian packages that the Maven build calls (aapt, framework-res.apk, unzip).
# Does nothing when they are all installed; needs root (or sudo) otherwise.
set -euo pipefail
missing=""
for p in aapt android-framework-res unzip; do
  dpkg-query -W -f='${Status}' "$p" 2>/dev/null | grep -q 'install ok installed' || missing="$missing $p"
done
if [ -n "$missing" ]; then
  SUDO=""; [ "$(id -u)" -eq 0 ] || SUDO="sudo"
  export DEBIAN_FRONTEND=noninteractive
  $SUDO apt-get update -qq
  $SUDO apt-get install -y -qq --no-install-recommends $missing >/dev/null
fi
test -x /usr/bin/aapt && test -f /usr/share/android-framework-res/framework-res.apk
