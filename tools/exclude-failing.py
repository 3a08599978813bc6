#!/usr/bin/env python3
"""Adds to build-excluded.txt each source that does not compile, until the rest compiles.
Run: python3 tools/exclude-failing.py [extra mvn args]; it builds in target-exclude/.
First without Room's processor (kapt), which stops at the first file with errors, then with it."""
import os, re, subprocess, sys
HERE = os.path.dirname(os.path.abspath(__file__)); ROOT = os.path.dirname(HERE)
LIST = os.path.join(ROOT, 'build-excluded.txt'); BUILD = os.path.join(ROOT, 'target-exclude')
SRC = re.escape(BUILD) + r'/src/([^:\s\[]+\.(?:kt|java))'
ERR = re.compile(r'(?:file://)?' + SRC + r'[:\[]')
CRASH = re.compile(r'File being compiled: (?:file://)?' + SRC)
if os.path.exists(LIST):  # drop names of files that are gone (merged pieces)
    keep = [l.strip() for l in open(LIST) if l.strip() and any(
        os.path.exists(os.path.join(ROOT, d, l.strip())) for d in ('src/main/java', 'stubs/java'))]
    open(LIST, 'w').write('\n'.join(keep) + '\n')
for kapt in (['-Dkapt.phase=none'], []):
    while True:
        r = subprocess.run(['mvn', '-B', '-q', 'compile', '-Dbuild.dir=' + BUILD] + kapt + sys.argv[1:],
                           cwd=ROOT, capture_output=True, text=True)
        bad = {m.group(1) for line in r.stdout.splitlines() if 'ERROR' in line
               for m in [ERR.search(line) or CRASH.search(line)] if m}
        if r.returncode == 0: print('compiles', *kapt); break
        if not bad: sys.exit(r.stdout[-3000:])
        old = [l.strip() for l in open(LIST) if l.strip()] if os.path.exists(LIST) else []
        open(LIST, 'w').write('\n'.join(sorted(set(old) | bad)) + '\n')
        print(f'excluded {len(bad)} more, {len(set(old) | bad)} in all', flush=True)
