#!/usr/bin/env python3
"""Flatten an androidx/AAR dependency graph into typed, exclusion-free Maven deps.

Why: many Gradle-published POMs (material, constraintlayout, every KMP root such
as compose ui -> ui-android) reference AAR artifacts without <type>aar</type>, so
Maven asks for a .jar that does not exist. We resolve the graph ourselves
(Gradle-style: highest requested version wins, [x] ranges read as x) and write
every node into pom.xml between the LOCK markers with its real type and a
*:* exclusion, so Maven does no transitive resolution for them.
Input: tools/deps.txt (G:A:V per line, '#' comments). Run: python3 tools/lock.py
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
from functools import cmp_to_key

HERE = os.path.dirname(os.path.abspath(__file__))
POM = os.path.join(HERE, '..', 'pom.xml')
REPO = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]', v)]
def vcmp(a, b):
    for x, y in zip(vkey(a), vkey(b)):
        if x == y: continue
        if type(x) == type(y): return -1 if x < y else 1
        return -1 if isinstance(x, str) else 1   # 1.0-alpha < 1.0.1
    return len(vkey(a)) - len(vkey(b))
def vmax(vs): return sorted(vs, key=cmp_to_key(vcmp))[-1]

def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in gavs)
    d = tempfile.mkdtemp()
    open(os.path.join(d, 'pom.xml'), 'w').write(
        f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
        f'<artifactId>poms</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'], capture_output=True, text=True)
    if r.returncode and len(gavs) > 1:  # one by one: a version that a higher one overrides may be missing
        for x in gavs: fetch([x])

def read(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    t = lambda e, n: (e.findtext(NS + n) or '').strip()
    packaging = t(root, 'packaging') or 'jar'
    simple = root.find(NS + 'parent') is None
    deps = []
    managed = {(t(d, 'groupId'), t(d, 'artifactId')): t(d, 'version')
               for d in root.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency')}
    for d in root.findall(f'{NS}dependencies/{NS}dependency'):
        if t(d, 'scope') in ('test', 'provided', 'system') or t(d, 'optional') == 'true': continue
        dv = t(d, 'version') or managed.get((t(d, 'groupId'), t(d, 'artifactId')), '')
        dv = re.sub(r'[\[\]()]', '', dv).split(',')[0]
        if '$' in dv or not dv: simple = False; continue
        deps.append((t(d, 'groupId'), t(d, 'artifactId'), dv))
    return packaging, simple, deps

def main():
    roots, dropped = [], set()
    for line in open(os.path.join(HERE, 'deps.txt')):
        line = line.split('#')[0].strip()
        if line.startswith('!'): dropped.add(tuple(line[1:].split(':')))  # !g:a  superseded by another artifact
        elif line: roots.append(tuple(line.split(':')))
    sel = {(g, a): v for g, a, v in roots}
    info = {}
    while True:
        fetch([(g, a, v) for (g, a), v in sel.items() if (g, a, v) not in info])
        for (g, a), v in sel.items():
            if (g, a, v) not in info and os.path.exists(pom_path(g, a, v)): info[(g, a, v)] = read(g, a, v)
        # recompute reachable set with highest-wins
        req = {}
        todo = list(roots); seen = set()
        while todo:
            g, a, v = todo.pop()
            req.setdefault((g, a), set()).add(v)
            v = vmax(req[(g, a)] | ({sel[(g, a)]} if (g, a) in sel else set()))
            if (g, a, v) in seen or (g, a, v) not in info: continue
            seen.add((g, a, v))
            pk, simple, deps = info[(g, a, v)]
            if simple: todo.extend(deps)
        new = {ga: vmax(vs) for ga, vs in req.items()}
        if new == sel: break
        sel = new
    out = []
    missing = [f'{g}:{a}:{v}' for (g, a), v in sel.items() if (g, a, v) not in info]
    if missing: sys.exit('not served: ' + ' '.join(missing))
    for (g, a), v in sorted(sel.items()):
        if (g, a) in dropped: continue
        pk, simple, _ = info[(g, a, v)]
        typ = 'aar' if pk == 'aar' else 'jar'
        excl = ('<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
                if simple or typ == 'aar' else '')  # non-Gradle POMs (parents/properties): let Maven resolve their (jar) trees
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>{typ}</type>{excl}</dependency>')
    p = open(POM).read()
    p = re.sub(r'(<!-- BEGIN LOCK[^\n]*\n).*?(<!-- END LOCK -->)', lambda m: m.group(1) + '\n'.join(out) + '\n    ' + m.group(2), p, flags=re.S)
    open(POM, 'w').write(p)
    print(f'{len(out)} locked dependencies ({sum("<type>aar" in o for o in out)} aar)')

main()
