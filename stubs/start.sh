#!/usr/bin/env bash
# Starts the app under Robolectric with the stand-ins it needs, prints the screen reached after the
# splash, then stops everything it started.
#   bash stubs/start.sh            the app talks to the stub API server directly
#   bash stubs/start.sh --proxy    the app in proxy mode, through tinyproxy on 127.0.0.1:9090
# Needs Java 17, Maven, python3 and Debian's aapt, android-framework-res (and tinyproxy for
# --proxy). Logs: target/stub-server.log, target/tinyproxy.log.
set -euo pipefail
cd "$(dirname "$0")/.."

proxy=false
case "${1:-}" in
  --proxy) proxy=true ;;
  "") ;;
  *) echo "usage: bash stubs/start.sh [--proxy]" >&2; exit 2 ;;
esac

# the stub server listens on the port that Config.laist names
port=$(sed -n 's|.*"http://localhost:\([0-9]*\)/".*|\1|p' src/main/java/org/velmefen/irananime/Config.java | head -1)
port=${port:-8585}
mkdir -p target

# Each process started here runs in a process group of its own (set -m), and stopping the script
# (at its end, on an error, Ctrl-C or kill) ends these groups: Maven's test JVM goes with Maven.
set -m
pids=()
stop() {
  for pid in "${pids[@]}"; do kill -TERM -- "-$pid" 2>/dev/null || true; done
  for pid in "${pids[@]}"; do wait "$pid" 2>/dev/null || true; done
}
trap stop EXIT
trap 'exit 130' INT
trap 'exit 143' TERM

python3 stubs/server/server.py --port "$port" > target/stub-server.log 2>&1 &
pids+=($!)

if $proxy; then
  command -v tinyproxy > /dev/null || { echo "tinyproxy is missing: apt-get install tinyproxy" >&2; exit 1; }
  tinyproxy -d -c stubs/proxy/tinyproxy.conf > target/tinyproxy.log 2>&1 &
  pids+=($!)
fi

# wait until each has bound its port (if one can't, its log says why: a port in use?)
ready() {  # pid log text
  for _ in $(seq 150); do
    grep -q "$3" "$2" && return 0
    kill -0 "$1" 2>/dev/null || break
    sleep 0.1
  done
  echo "could not start a stand-in ($2):" >&2; cat "$2" >&2; exit 1
}
ready "${pids[0]}" target/stub-server.log 'serving on'
if $proxy; then ready "${pids[1]}" target/tinyproxy.log 'Accepting connections'; fi
echo "stub server on http://localhost:$port/$($proxy && echo ', tinyproxy on 127.0.0.1:9090 (app in proxy mode)')"

mvn -B -ntp -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false -Dirananime.proxy=$proxy &
pids+=($!)
rc=0
wait $! || rc=$?

if $proxy; then
  echo "tinyproxy forwarded $(grep -c 'Established connection' target/tinyproxy.log || true) requests (target/tinyproxy.log)"
fi
exit $rc
