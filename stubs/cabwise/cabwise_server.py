#!/usr/bin/env python3
"""Stand-in for Transport for London's taxi and minicab office search (Cabwise), which can't be
reached here: answers GET /Cabwise/search?lat=..&lon=..[&radius=miles] with the offices of
offices.json that lie within the radius (2 miles by default) of the point, nearest first, each with
its Distance in miles from that point, in the shape the TfL search returns.

Usage: python3 stubs/cabwise/cabwise_server.py [port]   (default port 8099)
"""
import json
import math
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

OFFICES = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'offices.json'), encoding='utf-8'))


def miles(lat1, lon1, lat2, lon2):
    """Great-circle distance in miles."""
    p1, p2 = math.radians(lat1), math.radians(lat2)
    dp, dl = p2 - p1, math.radians(lon2 - lon1)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 3958.8 * 2 * math.asin(math.sqrt(a))


def search(lat, lon, radius):
    found = []
    for office in OFFICES:
        distance = miles(lat, lon, office['Latitude'], office['Longitude'])
        if distance <= radius:
            found.append(dict(office, Distance=round(distance, 3)))
    found.sort(key=lambda office: office['Distance'])
    return {'Operators': {'OperatorList': found}}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = parse_qs(url.query)
        if url.path.rstrip('/').lower() != '/cabwise/search':
            return self.reply(404, {'message': 'Not found'})
        try:
            lat, lon = float(query['lat'][0]), float(query['lon'][0])
            radius = float(query.get('radius', ['2'])[0])
        except (KeyError, ValueError):
            return self.reply(400, {'message': 'lat and lon are required numbers'})
        self.reply(200, search(lat, lon, radius))

    def reply(self, status, body):
        data = json.dumps(body).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Access-Control-Allow-Origin', '*')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8099
    print('Cabwise stand-in on http://localhost:%d/Cabwise/search' % port)
    HTTPServer(('localhost', port), Handler).serve_forever()
