glow
- Duration -
lowMin: 1000
- Count -
min: 0
max: 6
- Emission -
highMin: 4
highMax: 4
- Life -
highMin: 800
highMax: 1500
- X Offset -
lowMin: 36
- Y Offset -
lowMin: 36
- Spawn Width -
highMin: 20
- Spawn Height -
highMin: 20
- Scale -
highMin: 40
highMax: 70
- Velocity -
highMin: 0
highMax: 5
- Angle -
highMin: 0
highMax: 360
- Rotation -
highMin: 0
highMax: 60
- Options -
continuous: true
- Image Path -
particle_glow.png
