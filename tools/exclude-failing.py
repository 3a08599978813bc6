#!/usr/bin/env python3
"""Adds to build-excluded.txt each source that does not compile, until the rest compiles.
Run: python3 tools/exclude-failing.py [extra mvn args]; it builds in target-exclude/."""
import os, re, subprocess, sys
HERE = os.path.dirname(os.path.abspath(__file__)); ROOT = os.path.dirname(HERE)
LIST = os.path.join(ROOT, 'build-excluded.txt'); BUILD = os.path.join(ROOT, 'target-exclude')
ERR = re.compile(r'(?:file://)?' + re.escape(BUILD) + r'/src/([^:\s]+\.(?:kt|java))[:\[]')
while True:
    r = subprocess.run(['mvn', '-B', '-q', 'compile', '-Dkapt.phase=none', '-Dbuild.dir=' + BUILD] + sys.argv[1:],
                       cwd=ROOT, capture_output=True, text=True)
    bad = {m.group(1) for line in r.stdout.splitlines() if 'ERROR' in line for m in [ERR.search(line)] if m}
    if r.returncode == 0: print('compiles'); break
    if not bad: sys.exit(r.stdout[-3000:])
    old = [l.strip() for l in open(LIST) if l.strip()] if os.path.exists(LIST) else []
    open(LIST, 'w').write('\n'.join(sorted(set(old) | bad)) + '\n')
    print(f'excluded {len(bad)} more, {len(set(old) | bad)} in all', flush=True)
