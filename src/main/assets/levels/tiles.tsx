<tileset name="tiles" tilewidth="32" tileheight="32" tilecount="64" columns="8"><image source="tiles.png" width="256" height="256"/></tileset>
