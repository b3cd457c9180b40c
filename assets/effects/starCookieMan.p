sparks
- Duration -
lowMin: 500
- Count -
min: 0
max: 15
- Emission -
highMin: 30
highMax: 30
- Life -
highMin: 400
highMax: 900
- X Offset -
lowMin: 0
- Y Offset -
lowMin: 0
- Spawn Width -
highMin: 30
- Spawn Height -
highMin: 30
- Scale -
highMin: 8
highMax: 18
- Velocity -
highMin: 30
highMax: 80
- Angle -
highMin: 0
highMax: 360
- Rotation -
highMin: -90
highMax: 90
- Options -
continuous: false
- Image Path -
particle_star.png
